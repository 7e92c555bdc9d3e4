package org.jy.dresshere.event;

/**
 * 刷新社区帖子列表
 */
public class RefreshPostListEvent {
}
