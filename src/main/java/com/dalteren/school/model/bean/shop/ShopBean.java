package com.dalteren.school.model.bean.shop;

/**
 * No code reads its fields yet, so it declares none.
 */
public class ShopBean {
}
