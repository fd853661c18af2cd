/*
 * Gson target for the point ranking: data.point holds the rows, and a missing key leaves its
 * getter returning null.
 */
package com.zaldevia.summer.myapp.bean;

import java.util.List;

public class ScoreBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {

		private List<PointBean> point;

		public List<PointBean> getPoint() {
			return point;
		}

		public static class PointBean extends PlayerRankItem {
		}
	}
}
