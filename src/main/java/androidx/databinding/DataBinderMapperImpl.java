/*
 * Merges the login, main and user modules' binding mappers into one, each added once by the
 * package-private constructor.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valroren.login.DataBinderMapperImpl());
        addMapper(new com.valroren.main.DataBinderMapperImpl());
        addMapper(new com.valroren.user.DataBinderMapperImpl());
    }
}
