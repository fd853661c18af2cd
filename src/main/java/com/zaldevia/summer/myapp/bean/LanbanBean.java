/*
 * Gson target for the rebound ranking: data.rebound holds the rows, and a missing key leaves its
 * getter returning null.
 */
package com.zaldevia.summer.myapp.bean;

import java.util.List;

public class LanbanBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {

		private List<ReboundBean> rebound;

		public List<ReboundBean> getRebound() {
			return rebound;
		}

		public static class ReboundBean extends PlayerRankItem {
		}
	}
}
