package com.zaldator;

public class CawContext {
    private static final InheritableThreadLocal<UserDto> users = new InheritableThreadLocal<UserDto>();

    public static void setUser(UserDto user){

        users.set(user);
    }

    public static UserDto getUser(){

        return users.get();
    }

    public static void clearUser(){
        users.set(null);
    }
}
