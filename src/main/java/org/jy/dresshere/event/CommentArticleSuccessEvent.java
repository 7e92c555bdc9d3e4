package org.jy.dresshere.event;

/**
 * 评论成功
 */
public class CommentArticleSuccessEvent {
}
