/*
 * Shared result codes that server replies are checked against.
 */
package com.caltatro.tuanle.common;

/**
 * 常用的业务相关返回参数
 * 
 */
public interface ResultCode {

	/** 访问成功返回 */
	int CODE_SUCCESS = 0;

	int CODE_403 = 403;

	int CODE_405 = 405;

	int CODE_650 = 650;

	int CODE_652 = 652;
}
