/*
 * Mutable description of one plugin: its name, zip file name, flag, dex and native lib directories
 * and class name. DownloadTask fills the name, zip name and flag; PluginUtils.createLoader reads
 * the zip name and both directories.
 */
package com.melvirex.net;

public class PluginConfig {
	private String dexDir;
	private String libDir;
	private String zipName;
	private String className;
	private String flag;
	private String name;

	public String getDexDir() { return dexDir; }
	public void setDexDir(String dexDir) { this.dexDir = dexDir; }
	public String getLibDir() { return libDir; }
	public void setLibDir(String libDir) { this.libDir = libDir; }
	public String getZipName() { return zipName; }
	public void setZipName(String zipName) { this.zipName = zipName; }
	public String getClassName() { return className; }
	public void setClassName(String className) { this.className = className; }
	public String getFlag() { return flag; }
	public void setFlag(String flag) { this.flag = flag; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
