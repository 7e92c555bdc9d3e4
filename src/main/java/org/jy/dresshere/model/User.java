/*
 * Holds the signed-in user's account, profile and body data, plus lists of liked Style and saved
 * Address objects. Every field except id and realName has a setter. Screens can therefore update
 * the profile in place, for example after an edit or when a new token arrives.
 */
package org.jy.dresshere.model;

import java.util.List;

/**
 * The signed-in user: account, profile, body data, liked styles and saved addresses.
 */
public class User {

    private String id;
    /**
     * The getter returns whatever setToken last stored, or null if nothing was stored.
     */
    private String token;
    private String phone;
    /**
     * Has its own getter and setter, separate from phone, so the two can hold different values.
     */
    private String realPhone;
    private String nickName;
    private String realName;
    private String title;
    private String photo;
    private String sex;
    /**
     * age, height and weight are 0 until set. The setters accept any int, including negative
     * values.
     */
    private int age;
    private int height;
    private int weight;
    /**
     * false until setCertified is called.
     */
    private boolean certified;
    /**
     * setStyles and setAddresses store the given list reference itself. Later changes to that list
     * show through getStyles and getAddresses.
     */
    private List<Style> styles;
    private List<Address> addresses;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public List<Style> getStyles() {
        return styles;
    }

    public void setStyles(List<Style> styles) {
        this.styles = styles;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }
}
