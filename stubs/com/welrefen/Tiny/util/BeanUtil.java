// Stand-in for com.welrefen.Tiny.util.BeanUtil of the maker's utility library (not served).
package com.welrefen.Tiny.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Copies same-named properties from one bean to another. Null source values are skipped, so the
 * target keeps what it had (its id, for example); a null source copies nothing.
 */
public class BeanUtil {

	/** Copies each property whose source type fits the target's. */
	public static void quickCopy(Object src, Object target) {
		copy(src, target, false);
	}

	/** As quickCopy; a value of another type goes into a String target as String.valueOf(value). */
	public static void adviceCopy(Object src, Object target) {
		copy(src, target, true);
	}

	private static void copy(Object src, Object target, boolean toString) {
		if (src == null) {
			return;
		}
		for (PropertyDescriptor tpd : BeanUtils.getPropertyDescriptors(target.getClass())) {
			Method write = tpd.getWriteMethod();
			PropertyDescriptor spd = write == null ? null : BeanUtils.getPropertyDescriptor(src.getClass(), tpd.getName());
			Method read = spd == null ? null : spd.getReadMethod();
			if (read == null) {
				continue;
			}
			Object value = ReflectionUtils.invokeMethod(read, src);
			if (value == null) {
				continue;
			}
			if (fits(write, read)) {
				ReflectionUtils.invokeMethod(write, target, value);
			} else if (toString && write.getParameterTypes()[0] == String.class) {
				ReflectionUtils.invokeMethod(write, target, String.valueOf(value));
			}
		}
	}

	/** Raw types assignable (int and Integer count as one), and generic types too, e.g. List<A> to List<A>. */
	private static boolean fits(Method write, Method read) {
		Class<?> wt = write.getParameterTypes()[0];
		Class<?> rt = read.getReturnType();
		return ClassUtils.isAssignable(wt, rt) && (wt.isPrimitive() || rt.isPrimitive()
				|| ResolvableType.forMethodParameter(write, 0).isAssignableFrom(ResolvableType.forMethodReturnType(read)));
	}
}
