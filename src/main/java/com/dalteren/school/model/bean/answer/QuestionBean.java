/*
 * Declares an empty bean with no fields or methods.
 */
package com.dalteren.school.model.bean.answer;

public class QuestionBean {
}
