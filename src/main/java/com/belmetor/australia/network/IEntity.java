package com.belmetor.australia.network;

import java.util.HashMap;

/**
 * 该类基于IEntity监听JSON的变换
 */

public interface IEntity  {

	/**
	 * 值变换
	 * @param result    请求返回值
	 * @return
	 */
	IEntity parse(String result);

	/**
	 * 网络请求值变换
	 *
	 * @param paramObject
	 * @return HashMap
	 */
	public HashMap getParamMap(Object paramObject);


}
