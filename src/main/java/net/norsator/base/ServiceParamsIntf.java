/*
 * Source of the current user's id and code, chosen through ServiceParams.setServiceParams.
 */
package net.norsator.base;

public interface ServiceParamsIntf {
    public Long userId();

    public String userCode();
}
