/*
 * Target for Gson, which fills the private fields from JSON keys of the same names.
 */
package com.zaldevia.summer.myapp.bean;

import java.util.List;

/**
 * Both conferences' standings: each table's rows start with the team (a map) and go on with its
 * stats.
 */
public class EastBean {

	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public static class DataBean {

		/**
		 * Rows stay untyped because a row mixes an object cell with plain values.
		 */
		private List<List<Object>> rows;

		public List<List<Object>> getRows() {
			return rows;
		}
	}
}
