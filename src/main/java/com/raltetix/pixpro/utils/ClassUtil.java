/*
 * Uses reflection on a class's generic superclass to find the ViewModel type a screen declared.
 */
package com.raltetix.pixpro.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 类型工具类
 */
public class ClassUtil {

    /**
     * 获取页面泛型声明的 ViewModel 类型
     *
     * @param object 页面对象
     * @return 第一个泛型参数的类型，父类未声明泛型时为 null
     */
    public static Class getViewModel(Object object) {
        // Only the direct superclass is checked. For class A extends Base<Vm, B> this returns Vm,
        // but a class extending A gets null because A itself is not parameterized.
        Type superclass = object.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) superclass).getActualTypeArguments();
        // A first type argument that is a type variable or a parameterized type such as
        // List<String> is not a Class, so it also yields null.
        if (arguments.length > 0 && arguments[0] instanceof Class) {
            return (Class) arguments[0];
        }
        return null;
    }
}
