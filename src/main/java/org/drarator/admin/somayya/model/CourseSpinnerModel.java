/*
 * Holds one course's id and name, both set once in the constructor. getCourse returns the name
 * that CourseSpinnerAdapter shows.
 */
package org.drarator.admin.somayya.model;

/**
 * Class CourseSpinnerModel holds one course of the admission form's course list: its id and name
 * */
public class CourseSpinnerModel {
    private String id, course;

    public CourseSpinnerModel(String id, String course) {
        this.id = id;
        this.course = course;
    }
    /**
     * functions to fetch course name
     * */
    public String getCourse() {
        return course;
    }
}
