package org.drarator.admin.somayya.model;

import java.io.Serializable;

/**
 * Class FacultyModel contains details of faculty members,various methods get/set the data of faculty members
 * */
public class FacultyModel implements Serializable {
    /**
     * Left null when the object is built from a byte array; only the String constructors or the
     * setter fill it.
     */
    private String imagestring;
    private String facultyname,facultypost;
    /**
     * Left null by both String constructors, so callers must check which image form is present
     * before use.
     */
    private byte[] facultyimage;
    private String description;
    /**
     * Constructor to initialize the required objects
     * @parameters :Faculty member image,faculty member name,faculty member post
     * */
    public FacultyModel(byte[] facultyimage, String facultyname, String facultypost) {
        // The array is stored by reference, so later changes the caller makes to it show up here.
        this.facultyimage = facultyimage;
        this.facultyname = facultyname;
        this.facultypost = facultypost;
    }
    /**
     * Constructor to initialize the required objects
     * @parameters :Faculty member image as string,faculty member name, string faculty member post
     * */
    public FacultyModel(String imagestring, String facultyname, String facultypost) {
        this.imagestring = imagestring;
        this.facultyname = facultyname;
        this.facultypost = facultypost;
    }
    /**
     * Constructor to initialize the required objects
     * @parameters :Faculty member image as string,faculty member name, string faculty member post, desc
     * */
    public FacultyModel(String imagestring, String facultyname, String facultypost,String description) {
        this.imagestring = imagestring;
        this.facultyname = facultyname;
        this.facultypost = facultypost;
        // Only this constructor sets description; the other two leave it null until setDescription
        // is called.
        this.description=description;
    }
    /**
     * functions to fetch desc
     * */
    public String getDescription(){
        return description;
    }
    /**
     * functions to set desc
     * */
    public void setDescription(String description){this.description=description;
    }
/**
     * functions to fetch image as string
     * */
    public String getImagestring() {
        return imagestring;
    }

    /**
     * functions to set image as string
     * */
    public void setImagestring(String imagestring) {
        this.imagestring = imagestring;
    }
/**
     * functions to fetch image as bytes
     * */
    public byte[] getFacultyimage() {
        // Returns the stored array itself, so writes into it change this model's image.
        return facultyimage;
    }
    /**
     * functions to set image as bytes
     * */
    public void setFacultyimage(byte[] facultyimage) {
        this.facultyimage = facultyimage;
    }
    /**
     * functions to fetch faculty name
     * */
    public String getFacultyname() {
        return facultyname;
    }
    /**
     * functions to set faculty name
     * */
    public void setFacultyname(String facultyname) {
        this.facultyname = facultyname;
    }
    /**
     * functions to fetch faculty post
     * */
    public String getFacultypost() {
        return facultypost;
    }
    /**
     * functions to set faculty post
     * */
    public void setFacultypost(String facultypost) {
        this.facultypost = facultypost;
    }
}
