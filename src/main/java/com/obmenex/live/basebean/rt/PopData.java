/*
 * Mutable holder for eight values: two ints, a long and five Strings. Each field has one getter
 * and one setter that read or store it directly, with no checks, copying or conversion, so callers
 * fill it field by field and read back exactly what they set.
 */
package com.obmenex.live.basebean.rt;

public class PopData{

	private int bizType;
	/**
	 * Until a setter runs, the numeric fields read as 0 and the Strings as null.
	 */
	private long expireTime;
	private String ext;
	private String id;
	private String jumpLink;
	private String name;
	private String pageCode;
	private int type;
	public int getBizType(){
		return bizType;
	}
	public long getExpireTime(){
		return expireTime;
	}
	public String getExt(){
		return ext;
	}
	public String getId(){
		return id;
	}
	public String getJumpLink(){
		return jumpLink;
	}
	public String getName(){
		return name;
	}
	public String getPageCode(){
		return pageCode;
	}
	public int getType(){
		return type;
	}
	public void setBizType(int bizType){
		this.bizType=bizType;
	}
	public void setExpireTime(long expireTime){
		this.expireTime=expireTime;
	}
	public void setExt(String ext){
		this.ext=ext;
	}
	public void setId(String id){
		this.id=id;
	}
	public void setJumpLink(String jumpLink){
		this.jumpLink=jumpLink;
	}
	public void setName(String name){
		this.name=name;
	}
	public void setPageCode(String pageCode){
		this.pageCode=pageCode;
	}
	public void setType(int type){
		this.type=type;
	}

}
