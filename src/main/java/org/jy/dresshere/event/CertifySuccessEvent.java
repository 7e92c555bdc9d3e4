package org.jy.dresshere.event;

/**
 * 实名认证成功
 */
public class CertifySuccessEvent {
}
