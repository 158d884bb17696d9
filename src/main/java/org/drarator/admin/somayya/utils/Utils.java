/*
 * Collects the server endpoints as constants. MainActivity passes the list URLs to its loaders,
 * and each reply is a JSON object holding an array under the key that the caller names.
 */
package org.drarator.admin.somayya.utils;

/**
 * URLs of the college server's lists
 */
public class Utils {
    public static final String URL_GET_ADDMITION = "http://college.example/get_course.php";
    public static final String URL_GET_FACULTY = "http://college.example/get_faculty.php";
    public static final String URL_GET_GALLERY = "http://college.example/get_gallery.php";
    public static final String URL_GET_NOTICE = "http://college.example/get_notice.php";
    public static final String URL_GET_RESULT = "http://college.example/get_result.php";
    public static final String URL_GET_VIDEO = "http://college.example/get_video.php";
}
