/*
 * Stores the applicant, insured and owner a user last entered for one vehicle, each as a name,
 * certificate type and certificate number. The applicant and the insured also have a mobile; the
 * owner has none. It maps to atin_vehicle_roles through BaseSqlProvider. AtinVehicleRolesMapper
 * finds a row by user id, licence number and origin code, the same three values that locate an
 * AtinVehicle.
 */
package com.welrefen.arthas.domain.model;

/**
 * 车辆角色: the last 投保人, 被保险人, 车主 a user gave for a vehicle
 */
public class AtinVehicleRoles {

    /** 主键 */
    private Integer id;

    /** 渠道用户id */
    private Integer userId;

    /** 车牌号 */
    private String licenseNo;

    /** 渠道代码 */
    private String originCode;

    /** 来源类型, ChannelConstants.WEBTYPE */
    private Integer type;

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

    /**
     * Filled from the generated key after insert or insertSelective, because both carry
     * useGeneratedKeys with keyProperty id.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    /**
     * With userId and originCode this is the lookup key of selectByUserIdAndLicenseNo. Changing it
     * on a loaded object and saving with updateByPrimaryKey makes the row answer for a different
     * vehicle.
     */
    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantCertType() {
        return applicantCertType;
    }

    /**
     * The certificate type is a free String code, stored as given in applicant_cert_type; nothing
     * here checks it against the certificate number.
     */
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

    /**
     * Only the applicant and the insured carry a mobile, so when roles are copied onto the owner
     * this field has no counterpart.
     */
    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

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

    public String getOwnerCertType() {
        return ownerCertType;
    }

    public void setOwnerCertType(String ownerCertType) {
        this.ownerCertType = ownerCertType;
    }

    public String getOwnerCertNo() {
        return ownerCertNo;
    }

    /**
     * updateByPrimaryKeySelective skips null fields, so passing null here keeps the stored number,
     * while updateByPrimaryKey writes the null into owner_cert_no.
     */
    public void setOwnerCertNo(String ownerCertNo) {
        this.ownerCertNo = ownerCertNo;
    }
}
