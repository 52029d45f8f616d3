// Stand-in for the B4A Reflection library (anywheresoftware.b4a.agraham.reflection): methods and fields by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return run(method, new Class<?>[0], new Object[0]);
	}

	/** type1, type2: class names, "java.lang.int" for an int. */
	public Object RunMethod3(String method, Object arg1, String type1, Object arg2, String type2) throws Exception {
		Class<?>[] types = {type(type1), type(type2)};
		return run(method, types, new Object[] {value(arg1, types[0]), value(arg2, types[1])});
	}

	public Object GetField(String field) throws Exception {
		return Target.getClass().getField(field).get(Target);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	private Object run(String name, Class<?>[] types, Object[] args) throws Exception {
		Method m = Target.getClass().getMethod(name, types);
		m.setAccessible(true);
		return m.invoke(Target, args);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		// Only int is mapped to a primitive here: a name such as java.lang.boolean goes to
		// Class.forName and throws ClassNotFoundException, whereas the Reflection library accepts
		// the other primitive types by such names.
		return name.equals("java.lang.int") ? int.class : Class.forName(name);
	}

	private static Object value(Object arg, Class<?> type) {
		return type == int.class ? Integer.valueOf(String.valueOf(arg)) : arg;
	}
}
