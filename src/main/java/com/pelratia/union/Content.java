/*
 * Holds four key-to-text maps, for Chinese, Korean, Russian and English, which each new instance
 * fills from "$"-separated strings. InitLanguage must run before lookups: it reads the device
 * locale's language code, builds the shared Instance and points CurrentDic at the matching map,
 * using English for any other code. GetString(key) reads CurrentDic, while GetString(key,
 * languageType) picks a map from a code it is given. An unknown key or an unset map gives an empty
 * string.
 */
package com.pelratia.union;

import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

//设置部分文字随语言改变 
//zh 中文 ko 韩文 ru 俄文, 其他语言使用英文
public class Content {
	  public HashMap<String,String> KODic;
	  public HashMap<String,String> CNDic;
	  public HashMap<String,String> ENDic;
	  public HashMap<String,String> RSDic;
	  public HashMap<String,String> CurrentDic;	  	  
	  public static Content Instance;
	  //网络异常标题
	  public static String NetErrorTitle="NetErrorTitle";
	  //网络异常描述
	  public static String NetErrorDesc="NetErrorDesc";
	  //确认退出描述
	  public static String QuitConformDesc="QuitConformDesc";
	  //确定
	  public static String Sure="Sure";
	  //取消
	  public static String Cancel="Cancel";
	  //语言类型
	  public static String LanguageType="";
	  
	  public  Content(){
		  //初始化语言字典
		  InitLanguageContentDictionary();
	  }
      /** 
       * 初始化手机语言信息
       */
	  public static void InitLanguage(){
		  //语言控制		    		 		    	    
		  Locale myLocale = Locale.getDefault();
		  // getLanguage gives only the language part, so both zh_CN and zh_TW select the Chinese
		  // map.
		  LanguageType=myLocale.getLanguage();
		  Log.i("FnSdkUnityActivity", "InitLanguage:  LanguageType is "+LanguageType);
		   // Each call replaces Instance and rebuilds all four maps.
		   Instance=new Content();
		  if("zh".equals(LanguageType)){
			  Instance.CurrentDic=Instance.CNDic;			 
		  }else if("ko".equals(LanguageType)){
			  Instance.CurrentDic=Instance.KODic;
		  }else if("ru".equals(LanguageType)){
			  Instance.CurrentDic=Instance.RSDic;
		  }else{
			  Instance.CurrentDic=Instance.ENDic;			 
		  }			  
	  }
	  
	  /**
	   * 根据Key获取内容
	   * */
	  public String GetString(String key){
		 // CurrentDic is set only by InitLanguage on Instance, so a Content built through the
		 // constructor alone always returns "" here.
		 if(CurrentDic==null) return "";
		 if(CurrentDic.containsKey(key)){
			 return CurrentDic.get(key);
		 }else{				 
			 return "";
		 }            
	  }
	  
	  /**
	   * 根据Key获取内容
	   * */
	  public String GetString(String key,String languageType){
		 HashMap<String,String> languageDic=null;
		 // A null or unrecognized code falls through to English, as in InitLanguage.
		 if("zh".equals(languageType)){
			 languageDic=CNDic;			 
		  }else if("ko".equals(languageType)){
			 languageDic=KODic;
			  
		  }else if("ru".equals(languageType)){
			 languageDic=RSDic; 
		  }else{
			 languageDic=ENDic;			  
		  }
		 if(languageDic==null) return "";
		 if(languageDic.containsKey(key)){
			return languageDic.get(key);
		 }else{				
			return "";
		 }            
	  }
	  
	  //初始化语言文字字典,内容为 中文$韩文$俄文$英文
	  private void InitLanguageContentDictionary() {
			 CNDic=new HashMap<String,String>();
			 KODic=new HashMap<String,String>();
			 ENDic=new HashMap<String,String>();
			 RSDic=new HashMap<String,String>();
		     //初始化语言字典AddContent
		     AddContent(NetErrorTitle,"网络错误$네트워크 오류$Ошибка сети$Network Error");
		     AddContent(NetErrorDesc,"请检查您的网络是否正常.$네트워크 상태를 확인해주세요.$Проверьте, нормально ли ваша сеть$Please check your network");
		     AddContent(QuitConformDesc,"确定退出游戏？$종료하시겠습니까?$Выйти из игры, да?$Are you sure to exit the game?");
		     AddContent(Sure,"确定$확인$\u041e\u041a$Confirm");
		     AddContent(Cancel,"取消$취소$Отмена$Cancel");
		     
	  }
	  
	  /**
	   * 根据语言增加对应文字
	   * */
	  private void AddContent(String key,String contentString){
		  Log.i("FnSdkUnityActivity", "Set Content Key is "+key+", contentString is "+contentString);
		  // The "$" is escaped because split takes a regex, where "$" is an anchor;
		  // "确定$확인$ОК$Confirm" yields four parts.
		  String[] contents=contentString.split("\\$");
		   // Any other count skips the key in all four maps; split drops trailing empty parts, so
		   // "a$b$c$" yields three and is skipped.
		   if(contents.length!=4){
			   return;
		   }		   
		  	CNDic.put(key, contents[0]);
		  	KODic.put(key, contents[1]);
		  	RSDic.put(key, contents[2]);
		  	ENDic.put(key, contents[3]);
		  	Log.i("FnSdkUnityActivity", "Set Content Key  "+key+" success!");
	  }
}
