package passwordreset

import com.raldarel.android.core.base.viewmodel.BaseViewModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** What a password reset request goes through: the shop's call and where its failures are reported. */
class PasswordResetServices(
    val repository: PasswordResetApi,
    val errorHandler: BaseViewModel.ErrorHandler,
)

/** The shop API's password reset: sends the user a link to set a new password. */
interface PasswordResetApi {

    @FormUrlEncoded
    @POST("v1/users/password.json")
    suspend fun requestPasswordReset(@Field("email") email: String)
}
