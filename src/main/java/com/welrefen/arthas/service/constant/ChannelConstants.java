/*
 * Keeps the channel and web type in static fields written through instance setters, so every
 * instance shares one value; PARTNER is set on identity requests whose licence number passes
 * ServiceUtil.isBJVehicle.
 */
package com.welrefen.arthas.service.constant;

public class ChannelConstants {

	public static String CHANNEL;
	
	public static Integer WEBTYPE;
	
	public static final String PARTNER = "zhlh";
	
	public String getCHANNEL() {
		return CHANNEL;
	}

	public void setCHANNEL(String cHANNEL) {
		CHANNEL = cHANNEL;
	}
	
	public Integer getWEBTYPE() {
		return WEBTYPE;
	}

	public void setWEBTYPE(Integer wEBTYPE) {
		WEBTYPE = wEBTYPE;
	}
}
