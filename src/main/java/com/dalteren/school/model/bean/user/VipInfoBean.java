package com.dalteren.school.model.bean.user;

/**
 * No code reads its fields yet, so it declares none.
 */
public class VipInfoBean {
}
