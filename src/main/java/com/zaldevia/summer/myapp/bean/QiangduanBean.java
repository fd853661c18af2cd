/*
 * Gson target for the steal ranking: data.steal holds the rows, and a missing key leaves its
 * getter returning null.
 */
package com.zaldevia.summer.myapp.bean;

import java.util.List;

public class QiangduanBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {

		private List<StealBean> steal;

		public List<StealBean> getSteal() {
			return steal;
		}

		public static class StealBean extends PlayerRankItem {
		}
	}
}
