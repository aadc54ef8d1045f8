package com.dalteren.school.model.bean;

/**
 * No code reads its fields yet, so it declares none.
 */
public class Page2Bean<T> {
}
