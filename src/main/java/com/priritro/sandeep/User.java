/*
 * Holds the four values read from the login reply and saved through SharedPrefManager; they are
 * set once in the constructor and have no setters.
 */
package com.priritro.sandeep;

public class User {

    private int id;
    private String name,email,regnum;

    public User(int id, String name, String email, String regnum) {

        this.id = id;
        this.name = name;
        this.email = email;
        this.regnum = regnum;
    }

    public int getId() { return  id; }
    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getRegnum() { return regnum; }

}
