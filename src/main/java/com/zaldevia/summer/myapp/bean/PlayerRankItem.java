/*
 * Holds the four fields Gson fills for any ranking row, all as text, so PlayerRankRclAdapter shows
 * value exactly as sent.
 */
package com.zaldevia.summer.myapp.bean;

/**
 * One row of a player ranking, the same for every stat: the five ranking beans' rows extend it.
 */
public class PlayerRankItem {

	private String playerName;
	private String teamName;
	private String value;
	private String playerUrl;

	public String getPlayerName() {
		return playerName;
	}

	public String getTeamName() {
		return teamName;
	}

	public String getValue() {
		return value;
	}

	public String getPlayerUrl() {
		return playerUrl;
	}
}
