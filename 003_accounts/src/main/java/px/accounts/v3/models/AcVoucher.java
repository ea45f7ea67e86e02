/*
 * Maps a row of AC_VOUCHER to an object for the db2 library: one @Fields-annotated field per
 * column, a setter with a matching @Column, and id as the identity column. Besides voucher number,
 * type and amount, it carries debit and credit ledger ids, instrument and bank text, reference
 * columns, tax columns and three ACID_ ids. At construction a new instance takes the current time
 * and Application.DEVICE_ID for creation and modification, and Application.FISCAL_YEAR for its
 * year. Five extra fields have no @Fields annotation (ledger names, ledger groups and a count) and
 * are filled only through their @Column setters.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__AcVoucher;

@Table(tableName = "AC_VOUCHER")

public class AcVoucher implements T__AcVoucher {

	/**
	 * ID is the identity column; it is 0 until setId is called.
	 */
	@Identity
	@Fields (column = "ID")    
	private long id=0;
	
	/**
	 * Written only through setaEid; the static getAE_ID returns this column's name.
	 */
	@Fields (column = "AE_ID")    
	private long aEid=0;
	
	
	/**
	 * LONGDATE is stored as a long, while INST_DATE, REF_DATE and REF_DUE_DATE below are Strings.
	 */
	@Fields (column = "LONGDATE")
	private long logdate=0;    

	@Fields (column = "PREFIX")
	private String prefix = "";    
	
	/**
	 * Read from Application.FISCAL_YEAR when the object is created, so a later change to that
	 * value does not reach vouchers that already exist.
	 */
	@Fields (column = "FYEAR")
	private String fyear = Application.FISCAL_YEAR;    
	
	@Fields (column = "NUM")
	private long num=0;
	
        
        
	/**
	 * VCH_NO is a String kept apart from PREFIX and NUM; nothing here builds it from them.
	 */
	@Fields (column = "VCH_NO")
	private String voucherNo = "";    
        
        @Fields (column = "VCH_GROUP")
	private int voucherGroup = 0;   
        
	@Fields (column = "VCH_TYPE")
	private String voucherType = "";    
	
	
	@Fields (column = "DR_LEDGER_ID")    
	private long drLedgerId=0;
	
	@Fields (column = "CR_LEDGER_ID")    
	private long crLedgerId=0;

	@Fields (column = "PARTICULARS")
	private String particulars="";
        
         @Fields(column = "NOTES")
      String notes = "";
         
	@Fields (column = "AMOUNT")
	private double amount=0;
	
	/**
	 * Defaults to Cash, so a voucher never given a mode holds Cash.
	 */
	@Fields (column = "MODE")
	private String mode = "Cash";  

        
        
	@Fields (column = "INST_NO")
	private String instNo = "";    
	@Fields (column = "INST_DATE")
	private String instDate = "";    
	@Fields (column = "BANK_NAME")
	private String bankName = "";    

        
       
        
        
        
        
	/**
	 * Defaults to the same text as AcRef.RefTypes.ON_ACCOUNT; setRefType accepts any String, not
	 * only those constants.
	 */
	@Fields (column = "REF_TYPE")
	private String refType = "ON ACCOUNT";    
	
	@Fields (column = "REF_NO")
	private String refNo = "";    
	
	@Fields (column = "REF_DATE")
	private String refDate = "";    
	
          
	@Fields (column = "REF_AMOUNT")
	private double refAmount = 0;   
	
	@Fields (column = "REF_DUE_DATE")
	private String refDueDate = "";    
	
	
        
        
      
        
        
        
        @Fields (column = "STATUTORY_ID")
	private long statutoryId = 0;    
        
        
        @Fields (column = "STATUTORY_LEDGER_ID")
	private long statutoryLedgerId = 0;    
        
        
          @Fields (column = "TAX_NAME")
	private String taxName = "";      
        
 @Fields (column = "TAX_TYPE")
	private String taxType = "";     

   /**
    * Tax columns are plain stored values: nothing here derives taxAmount or totalAmount from
    * amount and taxPercentage, so whatever sets them decides how they relate.
    */
   @Fields (column = "TAX_PERCENTAGE")
	private double taxPercentage = 0;  
        
        
        
        
   @Fields (column = "TAX_AMOUNT")
	private double taxAmount = 0;
   
   @Fields (column = "TOTAL_AMOUNT")
	private double totalAmount = 0;
   
   
   
        /**
         * Stored apart from DR_LEDGER_ID and CR_LEDGER_ID above; nothing in this class keeps the
         * two pairs in step.
         */
        @Fields (column = "ACID_DR")
        private long acIdDr=0; 
        
   
         @Fields (column = "ACID_CR")
        private long acIdCr=0; 
         
         
         
    @Fields (column = "ACID_TAX")
        private long acIdTax=0;   
       
	
	/**
	 * Creation and modification stamps take the current epoch milliseconds and
	 * Application.DEVICE_ID when the object is built, and the setters overwrite them with any
	 * other value.
	 */
	@Fields (column = "CREATE_ON")
	private long createOn= System.currentTimeMillis();;
	
	@Fields (column = "CREATE_BY")
	private long createBy= Application.DEVICE_ID;
	
	@Fields (column = "MODIFY_BY")
	private long modifyBy= Application.DEVICE_ID;;
	
		@Fields (column = "MODIFY_ON")
	private long modifyOn= System.currentTimeMillis();;
	
		/**
		 * A new voucher starts active with 'Y'.
		 */
		@Fields (column = "IS_ACTIVE")
	private String isActive = "Y";;   
        
                public static final String TABLE_NAME="AC_VOUCHER";
         public static final String VIEW_NAME="VIEW_AC_VOUCHER";
	
	
         private String drLedgerName = "";
        long  drLedgerGroup = 0;
        
         private String crLedgerName = "";
         long crLedgerGroup = 0;
        
         
          int  vchCount = 0;
         
	public long getId() {
		return id;
	}
        
        
        
	
	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}
	
        
        /**
         * Returns the literal column name AE_ID; the aEid field itself has no instance getter.
         */
        public static  String getAE_ID()
        {
            return "AE_ID";
        }
        
        
   	@Column(name = "AE_ID")
	public void setaEid(long aEid) {
		this.aEid = aEid;
	}
	
	public long getLogdate() {
		return logdate;
	}
	
	@Column(name = "LONGDATE")
	public void setLogdate(long logdate) {
		this.logdate = logdate;
	}
	
	public String getPrefix() {
		return prefix;
	}

	@Column(name = "PREFIX")
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	public String getFyear() {
		return fyear;
	}
	
	@Column(name = "FYEAR")
	public void setFyear(String fyear) {
		this.fyear = fyear;
	}
	
	public long getNum() {
		return num;
	}
	

        
        
	@Column(name = "NUM")
	public void setNum(long num) {
		this.num = num;
	}
	
	public String getVoucherNo() {
		return voucherNo;
	}
	
	@Column(name = "VCH_NO")
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}
	
	public String getVoucherType() {
		return voucherType;
	}
	
	@Column(name = "VCH_TYPE")
	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}
	
	public long getDrLedgerId() {
		return drLedgerId;
	}
	
	
        
        
	@Column(name = "DR_LEDGER_ID")
	public void setDrLedgerId(long dr_ledgerId) {
		this.drLedgerId = dr_ledgerId;
	}
	
	public long getCrLedgerId() {
		return crLedgerId;
	}
	
	@Column(name = "CR_LEDGER_ID")
	public void setCrLedgerId(long crLedgerId) {
		this.crLedgerId = crLedgerId;
	}
	
	public String getParticulars() {
		return particulars;
	}
	
	@Column(name = "PARTICULARS")
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}
	
	public double getAmount() {
		return amount;
	}
	
	@Column(name = "AMOUNT")
	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public String getMode() {
		return mode;
	}
	
	@Column(name = "MODE")
	public void setMode(String mode) {
		this.mode = mode;
	}
	
	

	public String getInstNo() {
		return instNo;
	}
	
	@Column(name = "INST_NO")
	public void setInstNo(String instNo) {
		this.instNo = instNo;
	}
	
	public String getInstDate() {
		return instDate;
	}
	
	@Column(name = "INST_DATE")
	public void setInstDate(String instDate) {
		this.instDate = instDate;
	}
	
	public String getBankName() {
		return bankName;
	}
	
	@Column(name = "BANK_NAME")
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	


	public String getRefType() {
		return refType;
	}
	
	@Column(name = "REF_TYPE")
	public void setRefType(String refType) {
		this.refType= refType;
	}
	
	public String getRefNo() {
		return refNo;
	}
	
	@Column(name = "REF_NO")
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}
	
	public String getRefDate() {
		return refDate;
	}
	
	@Column(name = "REF_DATE")
	public void setRefDate(String refDate) {
		this.refDate = refDate;
	}
	
	public double getRefAmount() {
		return refAmount;
	}
	
	@Column(name = "REF_AMOUNT")
	public void setRefAmount(double refAmount) {
		this.refAmount= refAmount;
	}
	
	public String getRefDueDate() {
		return refDueDate;
	}
	
	@Column(name = "REF_DUE_DATE")
	public void setRefDueDate(String refDueDate) {
		this.refDueDate = refDueDate;
	}
	
	
	
	
	public long getCreateOn() {
		return createOn;
	}
	
	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}
	
	public long getCreateBy() {
		return createBy;
	}
	
	@Column(name = "CREATE_BY")
	public void setCreateBy(long createBy) {
		this.createBy = createBy;
	}
	
	public long getModifyBy() {
		return modifyBy;
	}
	
	@Column(name = "MODIFY_BY")
	public void setModifyBy(long modifyBy) {
		this.modifyBy = modifyBy;
	}
	
	public long getModifyOn() {
		return modifyOn;
	}
	
	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}
	

	public String getIsActive() {
		return isActive;
	}
	
	
  
	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

        
	
	public String getDrLedgerName() {
		return drLedgerName;
	}

        
        
	public String getCrLedgerName() {
		return crLedgerName;
	}

	
	@Column(name = "DR_LEDGER_NAME")
	public void setDrLedgerName(String dr_ledgerName) {
		this.drLedgerName = dr_ledgerName;
	}
        
        
        	@Column(name = "CR_LEDGER_NAME")
	public void setCrLedgerName(String crLedgerName) {
		this.crLedgerName = crLedgerName;
	}

	
	
	
	public long getDrLedgerGroup() {
		return drLedgerGroup;
	}

	
        
        
                
	@Column(name = "DR_LEDGER_GROUP")
	public void setDrLedgerGroup(long drLedgerGroup) {
		this.drLedgerGroup = drLedgerGroup;
	}

	
	public long getCrLedgerGroup() {
		return crLedgerGroup;
	}

	
	@Column(name = "CR_LEDGER_GROUP")
	public void setCrLedgerGroup(long crLedgerGroup) {
		this.crLedgerGroup = crLedgerGroup;
	}

    public long getStatutoryId() {
        return statutoryId;
    }

    


    public long getStatutoryLedgerId() {
        return statutoryLedgerId;
    }

    public String getTaxName() {
        return taxName;
    }

    public String getTaxType() {
        return taxType;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    
   
    
    
         		@Column(name = "STATUTORY_ID")
	public void setStatutoryId(long statutoryId ) {
		this.statutoryId = statutoryId;
	}
                
                
         			@Column(name = "STATUTORY_LEDGER_ID" )
	public void setStatutoryLedgerId(long statutoryLedgerId) {
		this.statutoryLedgerId = statutoryLedgerId;
	}
                
                
      			@Column(name = "TAX_NAME" )
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

    
    
      			@Column(name = "TAX_TYPE")
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

    
    
      			@Column(name = "TAX_PERCENTAGE" )
	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}
        
                
                
           			@Column(name = "TAX_AMOUNT")

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}
        
        
          			@Column(name = "TOTAL_AMOUNT")
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
                
                
    /**
     * notes is package-private, unlike most fields, so code in the same package can also read or
     * change it directly.
     */
    public String getNotes() 
        {
		return notes;
	}
	
	@Column(name = "NOTES")
	public void setNotes(String notes) {
		this.notes = notes;
	}

        
        
        
         public long getAcIdDr() {
        return acIdDr;
    }

    public long getAcIdCr() {
        return acIdCr;
    }

    public long getAcIdTax() {
        return acIdTax;
    }

    


      			@Column(name = "ACID_DR")
	public void setAcIdDr(long acIdDr){
		this.acIdDr = acIdDr;
	}
        
        
        		@Column(name = "ACID_CR")
	public void setAcIdCr(long acIdCr){
		this.acIdCr = acIdCr;
	}
                
                
               
       		@Column(name = "ACID_TAX")
	public void setAcIdTax(long acIdTax){
		this.acIdTax = acIdTax;
	}

        
	
	
         		@Column(name = "VCH_GROUP")
	public void setVoucherGroup(int vchGroup){
		this.voucherGroup = vchGroup;
	}

    public int getVoucherGroup() {
        return voucherGroup;
    }

      		@Column(name = "VCH_COUNT")
	public void setVchCount(int vchCount){
		this.vchCount = vchCount;
	}
    public int getVchCount() {
        return vchCount;
    }
        
        
	
        
        
	
}
