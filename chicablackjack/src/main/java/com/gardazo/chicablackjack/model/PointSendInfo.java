/*
 * Plain holder for one point transfer: sender, receiver, points sent, fee and a result or error
 * message, each kept as a private String and read or written through its getter and setter.
 */
package com.gardazo.chicablackjack.model;

public class PointSendInfo {

	/**
	 * 포인트 전송 아이디
	 * 
	 */
	private String email;
	
	/**
	 * 전송받는 아이디
	 */
	private String rcv_email;
	
	/**
	 * 전송 포인트
	 */
	private String bm_point;
	
	/**
	 * 수수료
	 */
	private String bt_point;
	
	/**
	 * 에러 및 성공 여부 메시지
	 */
	private String message;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRcv_email() {
		return rcv_email;
	}

	public void setRcv_email(String rcv_email) {
		this.rcv_email = rcv_email;
	}

	/**
	 * The amount is a String, so callers parse it before doing arithmetic.
	 */
	public String getBm_point() {
		return bm_point;
	}

	public void setBm_point(String bm_point) {
		this.bm_point = bm_point;
	}

	public String getBt_point() {
		return bt_point;
	}

	public void setBt_point(String bt_point) {
		this.bt_point = bt_point;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	
	
}
