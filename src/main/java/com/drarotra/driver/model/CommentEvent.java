package com.drarotra.driver.model;

/**
 * Posted when a comment is tapped: the post, the comment to reply to and its author.
 */
public class CommentEvent {
    private String contentId, commentId, nickName;

    public CommentEvent(String contentId, String commentId, String nickName) {
        this.contentId = contentId;
        this.commentId = commentId;
        this.nickName = nickName;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getNickName() {
        return nickName;
    }
}
