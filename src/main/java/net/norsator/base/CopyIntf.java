package net.norsator.base;

/**
 * Makes the copy of one list element for UtilBean.copyList.
 */
public interface CopyIntf {
    public Object cloneObj(Object src);
}
