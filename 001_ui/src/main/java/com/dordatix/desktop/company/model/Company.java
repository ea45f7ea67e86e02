/*
 * Holds one company's values between CompanyData and the setup window. CompanyData.save calls
 * getId().isEmpty() to choose between insert and update, so an empty id marks a company that is
 * not yet stored.
 */
package com.dordatix.desktop.company.model;

/**
 * The APP_COMPANY row the program uses: the business that issues the invoices. Absent values are
 * "", never null.
 */
public class Company {

    /**
     * Stays empty until a row is read or the first save succeeds; CompanyData.save then sets the
     * new UUID here.
     */
    private String id = "";
    private String companyName = "";
    private String address = "";
    private String state = "";
    private String gstn = "";
    private String currentFyear = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // A NULL ID column read by getString becomes "", and so reads as not yet saved.
        this.id = id == null ? "" : id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName == null ? "" : companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state == null ? "" : state;
    }

    public String getGstn() {
        return gstn;
    }

    public void setGstn(String gstn) {
        this.gstn = gstn == null ? "" : gstn;
    }

    public String getCurrentFyear() {
        return currentFyear;
    }

    public void setCurrentFyear(String currentFyear) {
        this.currentFyear = currentFyear == null ? "" : currentFyear;
    }
}
