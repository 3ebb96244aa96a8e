/*
 * Groups the people named on an order in one mutable bean. The applicant, the insured and the
 * vehicle owner each have a name, a certificate type and a certificate number, the applicant and
 * insured also carry a mobile, and the post fields hold the delivery contact. Every field starts
 * null and each setter stores its argument unchanged, so no format, length or agreement between
 * roles is enforced here.
 */
package com.welrefen.arthas.domain.model;

/**
 * 订单角色: 投保人, 被保险人, 车主 and the delivery contact
 */
public class AtinOrderRoles {

    /** 主键 */
    private Integer id;

    /** 用户openid */
    private String openid;

    /** 投保人姓名 */
    private String applicantName;

    /** 投保人证件类型 */
    private String applicantCertType;

    /** 投保人证件号 */
    private String applicantCertNo;

    /** 投保人手机 */
    private String applicantMobile;

    /** 被保险人姓名 */
    private String insuredName;

    /** 被保险人证件类型 */
    private String insuredCertType;

    /** 被保险人证件号 */
    private String insuredCertNo;

    /** 被保险人手机 */
    private String insuredMobile;

    /** 车主姓名 */
    private String ownerName;

    /** 车主证件类型 */
    private String ownerCertType;

    /** 车主证件号 */
    private String ownerCertNo;

    /** 收件人 */
    private String postContact;

    /** 收件地址 */
    private String postAddress;

    /** 收件人手机 */
    private String postMobile;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * openid is a String with no format check, and an empty string and null are different stored
     * values; neither is rejected.
     */
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    /**
     * Certificate types are free strings here, so matching a type against a code must use equals
     * on the String, not ==, which compares references.
     */
    public String getApplicantCertType() {
        return applicantCertType;
    }

    public void setApplicantCertType(String applicantCertType) {
        this.applicantCertType = applicantCertType;
    }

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

    /**
     * The insured fields are independent of the applicant fields, so setting the applicant does
     * not fill in the insured, even when both are the same person; callers must set both groups.
     */
    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredCertType() {
        return insuredCertType;
    }

    public void setInsuredCertType(String insuredCertType) {
        this.insuredCertType = insuredCertType;
    }

    public String getInsuredCertNo() {
        return insuredCertNo;
    }

    public void setInsuredCertNo(String insuredCertNo) {
        this.insuredCertNo = insuredCertNo;
    }

    public String getInsuredMobile() {
        return insuredMobile;
    }

    public void setInsuredMobile(String insuredMobile) {
        this.insuredMobile = insuredMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * The owner group has only name, certificate type and certificate number, with no mobile
     * field, unlike the applicant and insured groups.
     */
    public String getOwnerCertType() {
        return ownerCertType;
    }

    public void setOwnerCertType(String ownerCertType) {
        this.ownerCertType = ownerCertType;
    }

    public String getOwnerCertNo() {
        return ownerCertNo;
    }

    public void setOwnerCertNo(String ownerCertNo) {
        this.ownerCertNo = ownerCertNo;
    }

    /**
     * postContact, postAddress and postMobile are stored separately and nothing ties them
     * together, so one can be set while the others stay null.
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
