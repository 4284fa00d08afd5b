package com.dg.examples.restclientdemo.domain;

/**
 * A contact as ContactRequest sends it, turned into JSON by Gson.
 */
public class Contact {
    private String name;
    private String email;
    private String phone;

    public Contact(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }
}
