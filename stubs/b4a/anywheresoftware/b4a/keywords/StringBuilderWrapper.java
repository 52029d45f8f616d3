// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.StringBuilderWrapper): only declared by the modules.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
}
