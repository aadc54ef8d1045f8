package com.dalteren.school.ui.course;

/**
 * The course that a detail tab belongs to.
 */
public interface ICourseInfo {
    int getCourseId();
}
