/*
 * Request of the identity-collect API: the quote number to insure plus the applicant, the vehicle
 * owner and the postal recipient. It carries the same people that the example sets on
 * AtinOrderRoles before preciseQuotePrice, but names the quote by a textual number instead of a
 * numeric id.
 */
package com.welrefen.arthas.domain.dto.atin.api;

/**
 * API 身份采集请求: the quote to insure and the people on it.
 */
public class JsonIdentityCollectReqDto {

    /** 报价编号 */
    private String quoteNo;

    /** 投保人姓名 */
    private String applicantName;

    /** 投保人证件号 */
    private String applicantCertNo;

    /** 投保人手机 */
    private String applicantMobile;

    /** 车主姓名 */
    private String ownerName;

    /** 车主证件号 */
    private String ownerCertNo;

    /** 收件人 */
    private String postContact;

    /** 收件地址 */
    private String postAddress;

    /** 收件人手机 */
    private String postMobile;

    /**
     * quoteNo is a textual quote number, not the numeric quote id.
     */
    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    /**
     * Applicant and owner each have their own name and certificate number. They may be the same
     * person, as in the example, or different people.
     */
    public String getApplicantCertNo() {
        return applicantCertNo;
    }

    public void setApplicantCertNo(String applicantCertNo) {
        this.applicantCertNo = applicantCertNo;
    }

    public String getApplicantMobile() {
        return applicantMobile;
    }

    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCertNo() {
        return ownerCertNo;
    }

    public void setOwnerCertNo(String ownerCertNo) {
        this.ownerCertNo = ownerCertNo;
    }

    /**
     * Recipient name, address and mobile for delivery, kept separate from the applicant's mobile.
     */
    public String getPostContact() {
        return postContact;
    }

    public void setPostContact(String postContact) {
        this.postContact = postContact;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getPostMobile() {
        return postMobile;
    }

    public void setPostMobile(String postMobile) {
        this.postMobile = postMobile;
    }
}
