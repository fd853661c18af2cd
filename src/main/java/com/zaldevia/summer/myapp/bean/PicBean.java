/*
 * Gson target for a page of picture news: data.list holds items whose title, url and time are
 * filled by key name, with null for any key absent.
 */
package com.zaldevia.summer.myapp.bean;

import java.util.List;

public class PicBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {

		private List<ListBean> list;

		public List<ListBean> getList() {
			return list;
		}

		public static class ListBean {

			private String title;
			private String url;
			private String time;

			public String getTitle() {
				return title;
			}

			public String getUrl() {
				return url;
			}

			public String getTime() {
				return time;
			}
		}
	}
}
