/*
 * Maps one row of AC_VOUCHER_REFS to an object for the db2 library. Each field carries a @Fields
 * column name, each setter carries a @Column with the same name, and id is marked as the identity
 * column. The row holds ACID_ and voucher ids, a ledger id, voucher type and number, ADJUSTED_A,
 * creation and modification stamps and an active flag. The getters return fields unchanged, and no
 * method calculates anything.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__AcVchRef;

@Table(tableName = "AC_VOUCHER_REFS")

public  class AcRef implements T__AcVchRef 
    {
   
    /**
     * Fixed string values for a reference type; AcVoucher's refType field defaults to the same
     * text as ON_ACCOUNT.
     */
    public  interface  RefTypes
    {
        String NEW_REF = "NEW REF";
               String ON_ACCOUNT = "ON ACCOUNT";
               String AGAINST_REF = "AGAINST REF";
    }
    
    
    @Identity
    @Fields(column = "ID")
    long id = 0;
    
      @Fields(column = "ACID_REF")
     long acIdRef=0;
      
        @Fields(column = "ACID_VCH")
     long acIdVch=0;
      
      
      @Fields(column = "ACVCH_ID")
     long acVchId=0;
           
      @Fields(column = "REFVCH_ID")
     long refVchId=0;
       

      
      @Fields(column = "LEDGER_ID")    
     long ledgerId=0;
     
      /**
       * String columns start as empty text, not null.
       */
      @Fields(column = "VCH_TYPE")       
     String vchType="";
      
      @Fields(column = "VCH_NO")        
     String vchNo="";
   
      
      
      
      /**
       * A double defaulting to 0; nothing in this class derives or checks it.
       */
      @Fields(column = "ADJUSTED_A")        
      double adjustedA = 0;
     
     
      
      /**
       * Audit stamps start at 0 here, unlike AcVoucher, which stamps the current time and device
       * at construction.
       */
      @Fields(column = "CREATE_ON")
     long createOn=0;
     
     @Fields(column = "CREATE_BY")
         long createBy=0;
         
 @Fields(column = "MODIFY_ON")
         long modifyOn = 0;
         
 @Fields(column = "MODIFY_BY")
         long modifyBy = 0;

 /**
  * A new record starts active with 'Y', the same flag value the GST rate loader filters on.
  */
 @Fields(column = "IS_ACTIVE")
     String isActive = "Y";
 
 
 
 @Column(name = "ID")
 public void setId (long id) {
  this.id = id;
 }


 
   @Column(name = "ACID_REF")
 public void setAcIdRef (long acIdRef) {
  this.acIdRef = acIdRef;
 }
 
    @Column(name = "ACID_VCH")
 public void setAcIdVch (long acIdVch) {
  this.acIdVch = acIdVch;
 }
 

 
 
 
  @Column(name = "ACVCH_ID")
 public void setAcVchId (long acVchId) {
  this.acVchId = acVchId;
 }
 
 
 
  @Column(name = "REFVCH_ID")
 public void setRefVchId (long refVchId) {
  this.refVchId = refVchId;
 }


 @Column(name = "LEDGER_ID")
 public void setLedgerId (long ledgerId) {
  this.ledgerId = ledgerId;
 }

 @Column(name = "VCH_TYPE")
 public void setVchType (String vchType) {
  this.vchType = vchType;
 }
 
 @Column(name = "VCH_NO")
 public void setVchNo (String vchNo) {
  this.vchNo = vchNo;
 }
 
 
   @Column(name = "ADJUSTED_A")
 public void setAdjustedA (double adjustedA) {
  this.adjustedA = adjustedA;
 }
 

 
 @Column(name = "CREATE_ON")
 public void setCreateOn (long createOn) {
  this.createOn = createOn;
 }
 
  @Column(name = "CREATE_BY")
 public void setCreateBy (long createBy) {
  this.createBy = createBy;
 }
  
  
    @Column(name = "MODIFY_ON")
 public void setModifyOn (long modifyOn) {
  this.modifyOn = modifyOn;
 }
 
  @Column(name = "MODIFY_BY")
 public void setModifyBy (long modifyBy) {
  this.modifyBy = modifyBy;
 }
 
  @Column(name = "IS_ACTIVE")
 public void setIsActive (String isActive) {
  this.isActive = isActive;
 }
 
 
 
 
 /**
  * Getters carry no annotations and return the stored values unchanged.
  */
 public long getId()
 {
     return this.id;
 }
  public long getAcVchId()
 {
     return this.acVchId;
 }
  

 
   public long getRefVchId()
 {
     return this.refVchId;
 }
   public long getAcIdVch()
 {
     return this.acIdVch;
 }
 
 
 public long getAcIdRef()
 {
     return this.acIdRef;
 }

 
  public long getLedgerId()
 {
     return this.ledgerId;
 }
 
  public String getVchType()
 {
     return this.vchType;
 }
  
   public String getVchNo()
 {
     return this.vchNo;
 }
      
     
   

    public double getAdjustedA() {
        return adjustedA;
    }
 
 
     public long getCreateOn()
 {
     return this.createOn;
 }
     
         public long getCreateBy()
 {
     return this.createBy;
 }
         
         
      public long getModifyOn()
 {
     return this.modifyOn;
 }
         public long getModifyBy()
 {
     return this.modifyBy;
 }
     
         
           public String getIsActive()
 {
     return this.isActive;
 }
}
