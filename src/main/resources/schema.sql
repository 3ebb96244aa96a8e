-- Tables of the car-insurance models (one per class in domain.model, columns in snake_case of its fields).
-- Runs at every context start: CREATE TABLE IF NOT EXISTS, INSERT IGNORE for reference rows.

CREATE TABLE IF NOT EXISTS atin_coverage (
    id INT AUTO_INCREMENT PRIMARY KEY,
    coverage_code VARCHAR(64),
    name VARCHAR(64),
    assortment INT,
    UNIQUE KEY uk_coverage_code (coverage_code)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_insurer (
    id INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64),
    abbreviation VARCHAR(64),
    img_url VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_insurer_city (
    id INT AUTO_INCREMENT PRIMARY KEY,
    insu_com VARCHAR(64),
    city_code VARCHAR(64),
    short_license_no VARCHAR(64),
    type VARCHAR(64),
    is_access INT,
    discount DECIMAL(14,4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_origin_city (
    id INT AUTO_INCREMENT PRIMARY KEY,
    origin_code VARCHAR(64),
    insu_com VARCHAR(64),
    city_code VARCHAR(64),
    discount DECIMAL(14,4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_origin_insurer (
    id INT AUTO_INCREMENT PRIMARY KEY,
    origin_code VARCHAR(64),
    insu_com VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS origin (
    id INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64),
    token VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS origin_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    origin_code VARCHAR(64),
    unique_id VARCHAR(64),
    uuid VARCHAR(64),
    openid VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS origin_notify_url (
    id INT AUTO_INCREMENT PRIMARY KEY,
    origin_code VARCHAR(64),
    notify_type VARCHAR(64),
    url VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS origin_thirdpay (
    id INT AUTO_INCREMENT PRIMARY KEY,
    origin_code VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS open_interface (
    id INT AUTO_INCREMENT PRIMARY KEY,
    path VARCHAR(255),
    type VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS origin_interface_config (
    id INT AUTO_INCREMENT PRIMARY KEY,
    origin_code VARCHAR(64),
    interface_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_vehicle (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    origin_code VARCHAR(64),
    type INT,
    license_no VARCHAR(64),
    frame_no VARCHAR(64),
    engine_no VARCHAR(64),
    enroll_date VARCHAR(64),
    brand_name VARCHAR(128),
    owner VARCHAR(64),
    rbcode VARCHAR(64),
    vehicle_type_desc VARCHAR(255),
    exhaustcapacity VARCHAR(64),
    market_date VARCHAR(64),
    purchase_price VARCHAR(64),
    is_active INT DEFAULT 0,
    modify_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_vehicle_roles (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    license_no VARCHAR(64),
    origin_code VARCHAR(64),
    type INT,
    applicant_name VARCHAR(64),
    applicant_cert_type VARCHAR(64),
    applicant_cert_no VARCHAR(64),
    applicant_mobile VARCHAR(64),
    insured_name VARCHAR(64),
    insured_cert_type VARCHAR(64),
    insured_cert_no VARCHAR(64),
    insured_mobile VARCHAR(64),
    owner_name VARCHAR(64),
    owner_cert_type VARCHAR(64),
    owner_cert_no VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_quotation (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    origin_code VARCHAR(64),
    type INT,
    channel VARCHAR(64),
    insu_com VARCHAR(64),
    query_no VARCHAR(64),
    license_no VARCHAR(64),
    frame_no VARCHAR(64),
    engine_no VARCHAR(64),
    enroll_date VARCHAR(64),
    brand_name VARCHAR(128),
    owner VARCHAR(64),
    market_date VARCHAR(64),
    purchase_price VARCHAR(64),
    actual_value VARCHAR(64),
    premium DECIMAL(14,2),
    tci_premium DECIMAL(14,2),
    vci_premium DECIMAL(14,2),
    sum_travel_tax DECIMAL(14,2),
    benchmark_premium DECIMAL(14,2),
    discount DECIMAL(14,4),
    lubor_discount DECIMAL(14,4),
    lubor_premium DECIMAL(14,2),
    market_premium DECIMAL(14,2),
    tci_start_date DATETIME,
    vci_start_date DATETIME,
    tci_default_start_date DATETIME,
    vci_default_start_date DATETIME,
    insu_start_date DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_quotation_coverage (
    id INT AUTO_INCREMENT PRIMARY KEY,
    quotation_id INT,
    coverage_code VARCHAR(64),
    amount DECIMAL(14,2),
    unimount DECIMAL(14,2),
    quantity INT,
    model_code INT,
    is_deductible_choice INT,
    premium DECIMAL(14,2),
    benchmark_premium DECIMAL(14,2),
    discount DECIMAL(14,4),
    reason TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_policy (
    id INT AUTO_INCREMENT PRIMARY KEY,
    quotation_id INT,
    channel VARCHAR(64),
    insu_com VARCHAR(64),
    city_code VARCHAR(64),
    license_no VARCHAR(64),
    owner VARCHAR(64),
    query_no VARCHAR(64),
    inner_plcy_no VARCHAR(64),
    tci_policy_no VARCHAR(64),
    vci_policy_no VARCHAR(64),
    premium DECIMAL(14,2),
    tci_premium DECIMAL(14,2),
    vci_premium DECIMAL(14,2),
    sum_travel_tax DECIMAL(14,2),
    benchmark_premium DECIMAL(14,2),
    discount DECIMAL(14,4),
    lubor_discount DECIMAL(14,4),
    lubor_premium DECIMAL(14,2),
    market_premium DECIMAL(14,2),
    tci_start_date DATETIME,
    vci_start_date DATETIME,
    tci_default_start_date DATETIME,
    vci_default_start_date DATETIME,
    insu_start_date DATETIME,
    tci_udwrt_flag VARCHAR(64),
    vci_udwrt_flag VARCHAR(64),
    tci_udwrt_message TEXT,
    vci_udwrt_message TEXT,
    modify_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_policy_coverage (
    id INT AUTO_INCREMENT PRIMARY KEY,
    policy_id INT,
    coverage_code VARCHAR(64),
    amount DECIMAL(14,2),
    unimount DECIMAL(14,2),
    quantity INT,
    model_code INT,
    is_deductible_choice INT,
    is_approve INT,
    premium DECIMAL(14,2),
    benchmark_premium DECIMAL(14,2),
    discount DECIMAL(14,4),
    reason TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_order_roles (
    id INT AUTO_INCREMENT PRIMARY KEY,
    openid VARCHAR(64),
    applicant_name VARCHAR(64),
    applicant_cert_type VARCHAR(64),
    applicant_cert_no VARCHAR(64),
    applicant_mobile VARCHAR(64),
    insured_name VARCHAR(64),
    insured_cert_type VARCHAR(64),
    insured_cert_no VARCHAR(64),
    insured_mobile VARCHAR(64),
    owner_name VARCHAR(64),
    owner_cert_type VARCHAR(64),
    owner_cert_no VARCHAR(64),
    post_contact VARCHAR(64),
    post_address VARCHAR(255),
    post_mobile VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_order (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_sn VARCHAR(64),
    user_id INT,
    origin_code VARCHAR(64),
    type INT,
    policy_id INT,
    order_roles_id INT,
    order_status INT,
    pay_status INT,
    shipping_status INT,
    premium DECIMAL(14,2),
    market_premium DECIMAL(14,2),
    lubor_premium DECIMAL(14,2),
    lubor_discount DECIMAL(14,4),
    sum_amount DECIMAL(14,2),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_order_action (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    order_status INT,
    pay_status INT,
    shipping_status INT,
    action_user VARCHAR(64),
    action_content TEXT,
    action_note TEXT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS atin_pay_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    sum_amount DECIMAL(14,2),
    pay_amount DECIMAL(14,2),
    is_paid INT,
    pay_time DATETIME,
    charge_no VARCHAR(64),
    out_charge_no VARCHAR(64),
    charge_com_code VARCHAR(64),
    charge_com_name VARCHAR(64),
    charge_status VARCHAR(64),
    charge_result VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;

-- 险种: one row per AbbcConsts.CoverageCode; assortment as ServiceUtil.getSortNum.
INSERT IGNORE INTO atin_coverage (coverage_code, name, assortment) VALUES
    ('BZ', '机动车交通事故责任强制保险', 0),
    ('A', '机动车损失保险', 1),
    ('B', '第三者责任保险', 2),
    ('G1', '全车盗抢保险', 3),
    ('D3', '车上人员责任险(司机)', 4),
    ('D4', '车上人员责任险(乘客)', 5),
    ('L', '车身划痕损失险', 6),
    ('F', '玻璃单独破碎险', 7),
    ('X1', '发动机涉水损失险', 8),
    ('Z', '自燃损失险', 9),
    ('M', '不计免赔险', 10);


CREATE TABLE IF NOT EXISTS indl_account (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64),
    mobile VARCHAR(32),
    cert_code VARCHAR(32),
    create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS indl_act_order (
    id INT AUTO_INCREMENT PRIMARY KEY,
    product_code VARCHAR(64),
    purchase_flag INT,
    sum_amount DECIMAL(14,2),
    order_status INT,
    pay_status INT,
    order_no VARCHAR(64),
    create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS indl_act_order_action (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    order_status INT,
    action_type INT,
    action_user VARCHAR(32),
    create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS indl_act_luober_pay (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    pay_no VARCHAR(64),
    pay_amount DECIMAL(14,2),
    pay_status INT,
    create_time DATETIME
) DEFAULT CHARSET=utf8mb4;
