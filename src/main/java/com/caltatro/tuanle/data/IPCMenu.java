package com.caltatro.tuanle.data;

/**
 * An entry of the group-buy page's top-right menu. The menu's rows are fixed views, so the
 * entry carries no data of its own.
 */
public class IPCMenu {
}
