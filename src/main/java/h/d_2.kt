package h

typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
