/*
 * Holds a user's profile fields and builds them from two JSON shapes: a server reply that wraps
 * the profile in code and content, and a bare profile object. parseJson needs code "1" and a
 * content object holding uid and name. parseUserInfo needs name and avatar. isValid only checks
 * that the id is non-empty, and only parseJson sets the id.
 */
package com.lanvelor.fnsdk.platform;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooUserInfo {

	private String id;
	private String name;
	private String avatar;
	private String sex;
	private String area;
	private String nick;
	
	/**
	 * Returns null for empty input, malformed JSON, a missing code or content, a code other than
	 * "1", or a missing uid or name. For example, {"code":"1","content":{"uid":"7","name":"a"}}
	 * gives id "7" and name "a", with the other fields null.
	 */
	public static QihooUserInfo parseJson(String raw){
		if(!TextUtils.isEmpty(raw)){
			try {
				JSONObject json = new JSONObject(raw);
				String code = json.getString("code");
				JSONObject content = json.getJSONObject("content");
				
				if(null != code && code.equals("1")){
					String uid = content.getString("uid");
					String name = content.getString("name");
					QihooUserInfo info = new QihooUserInfo();
					info.setId(uid);
					info.setName(name);
					// Optional fields are copied only when present and otherwise stay null.
					if(content.has("avatar")){
						info.setAvatar(content.getString("avatar"));
					}
					if(content.has("sex")){
						info.setSex(content.getString("sex"));
					}
					if(content.has("area")){
						info.setArea(content.getString("area"));
					}
					if(content.has("nick")){
						info.setNick(content.getString("nick"));
					}
					return info;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Returns null for null input or when name or avatar is missing, because getString throws
	 * before the object is created. The result never has an id, so isValid is false until setId is
	 * called.
	 */
	public static QihooUserInfo parseUserInfo(JSONObject jsonObject){
		QihooUserInfo userInfo = null;
		if (jsonObject != null) {
            try {
                    String name = jsonObject.getString("name");
                    String avatar = jsonObject.getString("avatar");
                    
                    userInfo = new QihooUserInfo();
                    userInfo.setName(name);
                    userInfo.setAvatar(avatar);
                    
                    if (jsonObject.has("sex")) {
						String sex = jsonObject.getString("sex");
						userInfo.setSex(sex);
					}
                    if (jsonObject.has("area")) {
						String area = jsonObject.getString("area");
						userInfo.setArea(area);
					}
                    if (jsonObject.has("nick")) {
						String nick = jsonObject.getString("nick");
						userInfo.setNick(nick);
					}
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
        return userInfo;
	}

	/**
	 * True only for a non-null, non-empty id.
	 */
	public boolean isValid(){
		return !TextUtils.isEmpty(id);
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSex() {
		return sex;
	}


	public void setSex(String sex) {
		this.sex = sex;
	}


	public String getArea() {
		return area;
	}


	public void setArea(String area) {
		this.area = area;
	}


	public String getNick() {
		return nick;
	}


	public void setNick(String nick) {
		this.nick = nick;
	}
	
	
}
