/*
 * Gson target for the block ranking: data.block holds the rows, and a missing key leaves its
 * getter returning null.
 */
package com.zaldevia.summer.myapp.bean;

import java.util.List;

public class GaimaoBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {

		private List<BlockBean> block;

		public List<BlockBean> getBlock() {
			return block;
		}

		public static class BlockBean extends PlayerRankItem {
		}
	}
}
