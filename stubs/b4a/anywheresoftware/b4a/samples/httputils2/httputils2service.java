// Stand-in for the B4A library HttpUtils2 (httputils2service): the modules only declare a field of it; httpjob does the work.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
