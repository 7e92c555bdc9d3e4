package org.jy.dresshere.network.param;

/**
 * An entry of LeasedIdList and OrderCreatedReq. Nothing builds one or reads a member of it yet.
 */
public class IdDto {
}
