/*
 * Gson target for the assist ranking: data.assist holds the rows, and a missing key leaves its
 * getter returning null.
 */
package com.zaldevia.summer.myapp.bean;

import java.util.List;

public class ZhugongBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {

		private List<AssistBean> assist;

		public List<AssistBean> getAssist() {
			return assist;
		}

		public static class AssistBean extends PlayerRankItem {
		}
	}
}
