/*
 * Parameter key strings and paging defaults: pages start at index 0 and hold 20 items each.
 */
package jerry.framework.constants;

/**
 * 静态常量
 */

public class ConstantValues {
    public static final String PARAM_ID = "id";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_LIST = "list";
    public static final String PARAM_OBJ = "obj";

    /**
     * 默认初始页码
     */
    public static final int PAGE_START = 0;
    /**
     * 默认每页数据数量
     */
    public static final int PAGE_SIZE = 20;
}
