/*
 * Groups the shared string values the program compares and stores, such as user keys, job and fee
 * modes, states, types and data categories, as fields of an interface. Interface fields are
 * implicitly public static final, so they are read as Constants.NAME or unqualified inside an
 * implementing class. Each is a compile-time constant, so Java copies its value into every class
 * that uses it, and a changed value only takes effect once those classes are recompiled. Several
 * groups share identical values, so a bare string does not show which group it came from.
 */
package net.norsator;

public interface Constants {
    /**
     * Current-user keys; each value differs from its constant name, for example USER holds
     * "curr_user".
     */
    public static final String USER = "curr_user";
    public static final String USER_PRIV = "curr_user_priv";
    public static final String USER_MSG = "curr_user_msg";
    public static final String USER_TAB = "curr_user_tab";

    /**
     * Mode values are case-sensitive, for example "gWeight" and "cWeight". FENTANMODE_NONE equals
     * RESETTYPE_NONE and FENTANMODE_JOB equals DATA_JOB, so an equals check cannot tell these
     * groups apart.
     */
    public static final String FENTANMODE_NONE = "none";
    public static final String FENTANMODE_GWGT = "gWeight";
    public static final String FENTANMODE_CWGT = "cWeight";
    public static final String FENTANMODE_VOL = "volume";
    public static final String FENTANMODE_JOB = "job";
    public static final String FENTANMODE_ASSIGN = "assign";

    public static final String MAWB_FEESTATE_CHECKED="checked";
    public static final String MAWB_FEESTATE_UNCHECK="uncheck";

    /**
     * Job number types are lowercase, while the PORTTYPE_ and JOBTYPE_ values are uppercase;
     * String.equals is case-sensitive, so "AE" does not match JOBNOTYPE_AIREXPORT.
     */
    public static final String JOBNOTYPE_AIREXPORT="ae";
    public static final String JOBNOTYPE_AIRIMPORT="ai";
    public static final String JOBNOTYPE_SEAEXPORT="se";
    public static final String JOBNOTYPE_SEAIMPORT="si";

    public static final String RESETTYPE_NONE="none";
    public static final String RESETTYPE_YEAR="year";
    public static final String RESETTYPE_MONTH="month";
    public static final String RESETTYPE_DAY="day";

    public static final String PORTTYPE_EXPORT="EXPORT";
    public static final String PORTTYPE_IMPORT="IMPORT";

    public static final String JOBTYPE_AIR = "AIR";
    public static final String JOBTYPE_SEA = "SEA";

    public static final String AIRSHEET_UNUSE_STATE = "UNUSE";
    public static final String AIRSHEET_CANCELED_STATE = "CANCELED";
    public static final String AIRSHEET_USED_STATE = "USED";

    public static final String SHIPPERAIR_STATE_REJECT = "REJECT";
    public static final String SHIPPERAIR_STATE_ACCEPT = "ACCEPT";
    public static final String SHIPPERAIR_STATE_NEW = "NEW";
    /**
     * The FINISH constant holds "SUBMIT", not "FINISH", so a stored finished state must be
     * compared against "SUBMIT".
     */
    public static final String SHIPPERAIR_STATE_FINISH = "SUBMIT";

    /**
     * These are the same four values as the SHIPPERAIR_ states, so an air state and a sea state
     * compare equal by value.
     */
    public static final String SHIPPERSEA_STATE_REJECT = "REJECT";
    public static final String SHIPPERSEA_STATE_ACCEPT = "ACCEPT";
    public static final String SHIPPERSEA_STATE_NEW = "NEW";
    public static final String SHIPPERSEA_STATE_FINISH = "SUBMIT";

    /**
     * "I" and "O" are also the values of FEE_IO_IN and FEE_IO_OUT.
     */
    public static final String ACCOUNTTYPE_IN = "I";
    public static final String ACCOUNTTYPE_OUT = "O";

    /**
     * The FEE_, FILE_, CUSTOM_ and TRANSPORT_ job types reuse the strings "AIRJOB" and "SEAJOB";
     * only the FEE_ and FILE_ groups add "AIRMAWB".
     */
    public static final String FEE_JOBTYPE_AIRMAWB = "AIRMAWB";
    public static final String FEE_JOBTYPE_AIRJOB = "AIRJOB";
    public static final String FEE_JOBTYPE_SEAJOB = "SEAJOB";

    /**
     * These values, along with the INOUT_ clear states and JOB_STATE_ values, are non-ASCII text,
     * so whatever stores or compares them must keep the same character encoding.
     */
    public static final String FEE_CLEARSTATE_CLEARED = "已核销";
    public static final String FEE_CLEARSTATE_CLEARED_PART = "部分核销";
    public static final String FEE_CLEARSTATE_NOTCLEARED = "未核销";

    public static final String FEE_IO_IN = "I";
    public static final String FEE_IO_OUT = "O";

    public static final String INOUT_CLEARSTATE_CLEARED = "已销账";
    public static final String INOUT_CLEARSTATE_PARTCLEARED = "部分销账";
    public static final String INOUT_CLEARSTATE_NOTCLEAR = "未销账";

    public static final String DATA_EMPLOYEE = "employee";
    public static final String DATA_JOB = "job";
    public static final String DATA_JOBNO = "jobno";
    public static final String DATA_FEE = "fee";
    public static final String DATA_CUSTOMER = "customer";
    public static final String DATA_BOOKING = "booking";
    public static final String DATA_STORE = "store";
    public static final String DATA_ACCOUNT = "account";
    public static final String DATA_INVOICE = "invoice";
    public static final String DATA_REALINOUT = "realInOut";
    public static final String DATA_FILE = "file";

    public static final String DEPTTYPE_PERSON = "PERSON";
    public static final String DEPTTYPE_GROUP = "GROUP";

    public static final String FILE_JOBTYPE_AIRMAWB = "AIRMAWB";
    public static final String FILE_JOBTYPE_AIRJOB = "AIRJOB";
    public static final String FILE_JOBTYPE_SEAJOB = "SEAJOB";

    public static final String CUSTOM_JOBTYPE_AIRJOB = "AIRJOB";
    public static final String CUSTOM_JOBTYPE_SEAJOB = "SEAJOB";

    public static final String TRANSPORT_JOBTYPE_AIRJOB = "AIRJOB";
    public static final String TRANSPORT_JOBTYPE_SEAJOB = "SEAJOB";

    public static final String SEAJOB_CONTAINERTYPE_NORMAL = "NORMAL";
    public static final String SEAJOB_CONTAINERTYPE_CONTAINER = "CONTAINER";

    public static final String SEAJOB_CLTYPE_FCL = "FCL";
    public static final String SEAJOB_CLTYPE_LCL = "LCL";
    public static final String SEAJOB_CLTYPE_BULK = "BULK";

    public static final String JOB_STATE_CREATED = "正操作";
    public static final String JOB_STATE_CHECKED = "已审核";
    public static final String JOB_STATE_FINISHED = "已完成";
    public static final String JOB_STATE_CLOSED = "已关闭";

	//fee
	public final static String FEES_NEED_CONFIRM_FOR_ACCOUNT = "fees_need_confirm_for_account";
	/**
	 * Each fee-confirmation value is its own constant name in lowercase.
	 */
	public final static String FEES_NEED_CONFIRM_FOR_INVOICE = "fees_need_confirm_for_invoice";
	public final static String FEES_NEED_CONFIRM_FOR_CLEAR = "fees_need_confirm_for_clear";
}
