package com.brivira.menpaier.data

//空的类
class Null {

}
