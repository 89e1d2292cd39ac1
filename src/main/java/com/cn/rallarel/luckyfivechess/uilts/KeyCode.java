/*
 * Holds one static, mutable grid size shared app-wide, zero until assigned.
 */
package com.cn.rallarel.luckyfivechess.uilts;

public class KeyCode {
	public static int GRID_SIZE = 0;
}
